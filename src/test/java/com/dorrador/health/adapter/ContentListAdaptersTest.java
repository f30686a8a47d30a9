/*
 * Binds rows of the course, article and moments-material list adapters and checks the texts and
 * visibilities each row shows. Each bean is parsed by Gson from a JSON string shaped like the
 * server's reply, and each row is built as a RecyclerView builds it: createViewHolder for the view
 * type the adapter reports for that position, then bindViewHolder at that position. No list or
 * activity is involved; a detached FrameLayout is the parent for inflation.
 */
package com.dorrador.health.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.MomentsMaterialBean;
import com.dorrador.health.bean.response.CourseContentBean;
import com.dorrador.health.bean.response.EssayContentBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rows of the course, article and moments-material lists, bound from beans parsed like the server's
 * JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentListAdaptersTest {
    /**
     * One Gson serves every bean here; a field's type decides the parse, so createTime arrives as
     * a JSON string and updateTime as a JSON number.
     */
    private final Gson gson = new Gson();
    /**
     * Only supplies a context and layout params for inflating rows; it is never attached to a
     * window.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * getView looks the id up in the row, so an id missing from the row's layout ends in a
     * NullPointerException and an id on a view that is not a TextView ends in a
     * ClassCastException.
     */
    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void courseAndArticleRowsShowTitleAndDayOfCreateTime() {
        // The expected day is this instant formatted as yyyy-MM-dd in the JVM's default time zone,
        // so the assertion does not depend on where the test runs.
        long millis = 1709254800000L;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(millis);

        // The article adapter below is built on this same course_rv_item layout, which is why both
        // checks read the same title and time ids.
        CourseFragmentAdapter courses = new CourseFragmentAdapter(R.layout.course_rv_item);
        courses.setNewData(Arrays.asList(gson.fromJson(
                "{\"id\":\"c1\",\"title\":\"减脂第一课\",\"thumbnail\":\"\",\"createTime\":\"" + millis + "\"}", CourseContentBean.class)));
        // The view type is asked of the adapter rather than assumed, so the holder gets the layout
        // the adapter would choose for row 0.
        BaseViewHolder row = courses.createViewHolder(parent, courses.getItemViewType(0));
        courses.bindViewHolder(row, 0);
        assertEquals("减脂第一课", text(row, R.id.course_rv_item_title_tv));
        assertEquals(day, text(row, R.id.course_rv_item_time_tv));

        EssayFragmentAdapter essays = new EssayFragmentAdapter(R.layout.course_rv_item);
        essays.setNewData(Arrays.asList(gson.fromJson(
                "{\"id\":\"a1\",\"title\":\"科学减脂\",\"createTime\":\"" + millis + "\"}", EssayContentBean.class)));
        row = essays.createViewHolder(parent, essays.getItemViewType(0));
        essays.bindViewHolder(row, 0);
        assertEquals("科学减脂", text(row, R.id.course_rv_item_title_tv));
        assertEquals(day, text(row, R.id.course_rv_item_time_tv));
    }

    @Test
    public void pictureRowsShowTheSpanOnlyWithoutPicturesAndVideoRowsHideTheButtons() {
        MomentsMaterialAdapter adapter = new MomentsMaterialAdapter();
        // The three beans cover the three cases: m1 has one picture and a creator name, m2 has an
        // empty picture list, and m3 has a video url and no pictures key at all.
        adapter.setNewData(Arrays.asList(
                gson.fromJson("{\"Id\":\"m1\",\"content\":\"坚持\",\"creatorName\":\"李教练\",\"pictures\":[\"a.png\"],\"updateTime\":1709254800000}", MomentsMaterialBean.class),
                gson.fromJson("{\"Id\":\"m2\",\"content\":\"无图\",\"pictures\":[],\"updateTime\":1709254800000}", MomentsMaterialBean.class),
                gson.fromJson("{\"Id\":\"m3\",\"content\":\"视频\",\"url\":\"v.mp4\",\"updateTime\":1709254800000}", MomentsMaterialBean.class)));

        BaseViewHolder withPictures = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(withPictures, 0);
        assertEquals("李教练", text(withPictures, R.id.tv_name));
        assertEquals("坚持", text(withPictures, R.id.tv_content));
        assertEquals(View.GONE, withPictures.getView(R.id.span).getVisibility());
        assertEquals(View.VISIBLE, withPictures.getView(R.id.ll_bottom).getVisibility());

        // A new holder for each row keeps visibility set while binding m1 from carrying over into
        // m2's checks.
        BaseViewHolder noPictures = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(noPictures, 1);
        assertEquals(View.VISIBLE, noPictures.getView(R.id.span).getVisibility());

        // m3's url makes the adapter report the VIDEO type, so it gets its own holder, in which
        // the bottom bar is hidden.
        assertEquals(MomentsMaterialBean.VIDEO, adapter.getItemViewType(2));
        BaseViewHolder video = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        adapter.bindViewHolder(video, 2);
        assertEquals(View.GONE, video.getView(R.id.ll_bottom).getVisibility());
    }
}
