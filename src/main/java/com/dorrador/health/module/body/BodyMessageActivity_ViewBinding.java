/*
 * Connects the views of a BodyMessageActivity to its fields and click handlers, and later undoes
 * that. The constructor looks up eight clickable rows, stores each in the target and in a private
 * field, and gives each a listener that calls the matching target method. It then looks up
 * twenty-one more views by id and type. unbind may be called only once: it nulls every target
 * field, removes the eight listeners through the private fields and then clears target.
 */
package com.dorrador.health.module.body;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovex.widget.TittleView;
import com.dorrador.health.R;
import com.dorrador.health.widgets.WeightView;

/**
 * Generic in T so subclasses of BodyMessageActivity can be bound with their own type.
 */
public class BodyMessageActivity_ViewBinding<T extends BodyMessageActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind treats null as already cleared.
	 */
	protected T target;

	/**
	 * These eight fields keep the clickable rows apart from the target's fields, so unbind can
	 * still reach them after nulling the target's references.
	 */
	private View view2131624087;

	private View view2131624075;

	private View view2131624085;

	private View view2131624079;

	private View view2131624083;

	private View view2131624081;

	private View view2131624077;

	private View view2131624089;

	@UiThread
	public BodyMessageActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each row is both a field and a click source, so it is found once, cast to LinearLayout,
		// kept, then given a listener.
		view = Utils.findRequiredView(source, R.id.ll_bmi, "field 'llBmi' and method 'onLlBmiClicked'");
		target.llBmi = Utils.castView(view, R.id.ll_bmi, "field 'llBmi'", LinearLayout.class);
		view2131624087 = view;
		// Debounced listener: rapid repeated clicks are dropped, so a double tap calls the handler
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The anonymous class captures target, which is why unbind removes this listener.
				target.onLlBmiClicked();
			}
		});
		// The remaining seven rows follow the same find, cast, keep and listen steps, each with
		// its own handler.
		view = Utils.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onLlWeightClicked'");
		target.llWeight = Utils.castView(view, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
		view2131624075 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLlWeightClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_tizhilv, "field 'llTizhilv' and method 'onLlTizhilvClicked'");
		target.llTizhilv = Utils.castView(view, R.id.ll_tizhilv, "field 'llTizhilv'", LinearLayout.class);
		view2131624085 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLlTizhilvClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_jirou, "field 'llJirou' and method 'onLlJirouClicked'");
		target.llJirou = Utils.castView(view, R.id.ll_jirou, "field 'llJirou'", LinearLayout.class);
		view2131624079 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLlJirouClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_shuifen, "field 'llShuifen' and method 'onLlShuifenClicked'");
		target.llShuifen = Utils.castView(view, R.id.ll_shuifen, "field 'llShuifen'", LinearLayout.class);
		view2131624083 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLlShuifenClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_guzhong, "field 'llGuzhong' and method 'onLlGuzhongClicked'");
		target.llGuzhong = Utils.castView(view, R.id.ll_guzhong, "field 'llGuzhong'", LinearLayout.class);
		view2131624081 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLlGuzhongClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_daixielv, "field 'llDaixielv' and method 'onLlDaixielvClicked'");
		target.llDaixielv = Utils.castView(view, R.id.ll_daixielv, "field 'llDaixielv'", LinearLayout.class);
		view2131624077 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLlDaixielvClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_neizhangzhifang, "field 'llNeizhangzhifang' and method 'onLlNeizhangzhifangClicked'");
		target.llNeizhangzhifang = Utils.castView(view, R.id.ll_neizhangzhifang, "field 'llNeizhangzhifang'", LinearLayout.class);
		view2131624089 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLlNeizhangzhifangClicked();
			}
		});
		// Display-only views are found and cast in one call, which throws if the id is missing or
		// the view has another type. They get no listener and no private field.
		target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
		target.tvBmiState = Utils.findRequiredViewAsType(source, R.id.tv_bmi_state, "field 'tvBmiState'", TextView.class);
		target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
		target.tvWeightState = Utils.findRequiredViewAsType(source, R.id.tv_weight_state, "field 'tvWeightState'", TextView.class);
		target.tvTizhilv = Utils.findRequiredViewAsType(source, R.id.tv_tizhilv, "field 'tvTizhilv'", TextView.class);
		target.tvTizhilvState = Utils.findRequiredViewAsType(source, R.id.tv_tizhilv_state, "field 'tvTizhilvState'", TextView.class);
		target.tvJirou = Utils.findRequiredViewAsType(source, R.id.tv_jirou, "field 'tvJirou'", TextView.class);
		target.tvJirouState = Utils.findRequiredViewAsType(source, R.id.tv_jirou_state, "field 'tvJirouState'", TextView.class);
		target.tvShuifen = Utils.findRequiredViewAsType(source, R.id.tv_shuifen, "field 'tvShuifen'", TextView.class);
		target.tvShuifenState = Utils.findRequiredViewAsType(source, R.id.tv_shuifen_state, "field 'tvShuifenState'", TextView.class);
		target.tvGuzhong = Utils.findRequiredViewAsType(source, R.id.tv_guzhong, "field 'tvGuzhong'", TextView.class);
		target.tvGuzhongState = Utils.findRequiredViewAsType(source, R.id.tv_guzhong_state, "field 'tvGuzhongState'", TextView.class);
		target.tvNeizhangzhifang = Utils.findRequiredViewAsType(source, R.id.tv_neizhangzhifang, "field 'tvNeizhangzhifang'", TextView.class);
		target.tvNeizhangzhifangState = Utils.findRequiredViewAsType(source, R.id.tv_neizhangzhifang_state, "field 'tvNeizhangzhifangState'", TextView.class);
		target.tvDaixielv = Utils.findRequiredViewAsType(source, R.id.tv_daixielv, "field 'tvDaixielv'", TextView.class);
		target.tvDaixielvState = Utils.findRequiredViewAsType(source, R.id.tv_daixielv_state, "field 'tvDaixielvState'", TextView.class);
		// weightView and titleView are custom types, so the layout must use WeightView and
		// TittleView at these ids.
		target.weightView = Utils.findRequiredViewAsType(source, R.id.weight_view, "field 'weightView'", WeightView.class);
		target.tvHealthValue = Utils.findRequiredViewAsType(source, R.id.tv_health_value, "field 'tvHealthValue'", TextView.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TittleView.class);
		target.llBodyMsg = Utils.findRequiredViewAsType(source, R.id.ll_body_msg, "field 'llBodyMsg'", LinearLayout.class);
		target.svBodyMsg = Utils.findRequiredViewAsType(source, R.id.sv_body_msg, "field 'svBodyMsg'", ScrollView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Reads the field once so the check and the nulling below use the same reference.
		T target = this.target;
		// A second unbind, or one after target was cleared, fails fast here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulls all twenty-nine view fields so the activity keeps no reference to the old views.
		target.llBmi = null;
		target.llWeight = null;
		target.llTizhilv = null;
		target.llJirou = null;
		target.llShuifen = null;
		target.llGuzhong = null;
		target.llDaixielv = null;
		target.llNeizhangzhifang = null;
		target.tvBmi = null;
		target.tvBmiState = null;
		target.tvWeight = null;
		target.tvWeightState = null;
		target.tvTizhilv = null;
		target.tvTizhilvState = null;
		target.tvJirou = null;
		target.tvJirouState = null;
		target.tvShuifen = null;
		target.tvShuifenState = null;
		target.tvGuzhong = null;
		target.tvGuzhongState = null;
		target.tvNeizhangzhifang = null;
		target.tvNeizhangzhifangState = null;
		target.tvDaixielv = null;
		target.tvDaixielvState = null;
		target.weightView = null;
		target.tvHealthValue = null;
		target.titleView = null;
		target.llBodyMsg = null;
		target.svBodyMsg = null;

		// Each kept row loses its listener before its field is dropped; otherwise the views would
		// keep holding the target through the listener.
		view2131624087.setOnClickListener(null);
		view2131624087 = null;
		view2131624075.setOnClickListener(null);
		view2131624075 = null;
		view2131624085.setOnClickListener(null);
		view2131624085 = null;
		view2131624079.setOnClickListener(null);
		view2131624079 = null;
		view2131624083.setOnClickListener(null);
		view2131624083 = null;
		view2131624081.setOnClickListener(null);
		view2131624081 = null;
		view2131624077.setOnClickListener(null);
		view2131624077 = null;
		view2131624089.setOnClickListener(null);
		view2131624089 = null;

		// Marks the bindings cleared, so the null check in unbind rejects any further call.
		this.target = null;
	}
}
