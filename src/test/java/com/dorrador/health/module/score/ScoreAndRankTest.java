package com.dorrador.health.module.score;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.adapter.RankAdapter;
import com.dorrador.health.bean.response.RankBean;
import com.dorrador.health.module.rank.RankActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Points: the header shows the totals of task/integralcount, the list the records of task/list;
 * the ranking lists count/ranklist with the signed-in user marked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreAndRankTest {

    @Before
    public void start() {
        AppHost.backend();
    }


    private static RecyclerView list(android.app.Activity activity) {
        return ((EasyRecyclerView) activity.findViewById(R.id.lv)).getRecyclerView();
    }

    @Test
    public void pointsTotalAndRecords() {
        AppHost.login("13800000011", "123456");
        AppHost.call("record/addStep", "stepNum", 9000, "distance", "6");

        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView rv = list(activity);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() >= 2 && "10".contentEquals(((TextView) activity.findViewById(R.id.tv_score)).getText()));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);

        assertEquals("10", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        TextView title = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("步数达标", title.getText().toString());
        TextView points = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_score);
        assertEquals("+10", points.getText().toString());
    }

    @Test
    public void rankingMarksTheSignedInUser() {
        AppHost.login("13800000012", "123456");
        AppHost.call("record/addStep", "stepNum", 9000, "distance", "6");
        String me = AppHost.login("13800000013", "123456").getId();

        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView rv = list(activity);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        List<RankBean> rows = ((RankAdapter) rv.getAdapter()).getAllData();
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getIntegral() >= rows.get(i).getIntegral());
            assertEquals(i + 1, rows.get(i).getRanking());
        }
        int mine = -1;
        for (int i = 0; i < rows.size(); i++) if (me.equals(rows.get(i).getUserId())) mine = i;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        View row = rv.findViewHolderForAdapterPosition(mine).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_me).getVisibility());
        assertEquals(String.valueOf(mine + 1), ((TextView) row.findViewById(R.id.tv_rank)).getText().toString());
        View other = rv.findViewHolderForAdapterPosition(mine == 0 ? 1 : 0).itemView;
        assertEquals(View.GONE, other.findViewById(R.id.tv_me).getVisibility());
    }
}
