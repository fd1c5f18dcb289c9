/*
 * Connects each view field of a LaboratoryResultsAdapterViewHolder to its view inside an inflated
 * row, and later disconnects them. The constructor looks up every view id in the source view and
 * assigns the result to the matching holder field. unbind releases the holder and nulls those same
 * fields, and it can succeed only once per binding.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvanor.rangervision.R;

public class LabResultsAdapter$LaboratoryResultsAdapterViewHolder_ViewBinding implements Unbinder {
    private LabResultsAdapter.LaboratoryResultsAdapterViewHolder target;

    @UiThread
    public LabResultsAdapter$LaboratoryResultsAdapterViewHolder_ViewBinding(LabResultsAdapter.LaboratoryResultsAdapterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the requested class; the quoted field name is used in that error message.
        target.ivLabresult = Utils.findRequiredViewAsType(source, R.id.iv_labresult, "field 'ivLabresult'", ImageView.class);
        target.tvLabresultExpectedname = Utils.findRequiredViewAsType(source, R.id.tv_labresult_expectedname, "field 'tvLabresultExpectedname'", TextView.class);
        target.tvLabresultAnsweredname = Utils.findRequiredViewAsType(source, R.id.tv_labresult_answeredname, "field 'tvLabresultAnsweredname'", TextView.class);
        target.ivLabresultAnswerstatus = Utils.findRequiredViewAsType(source, R.id.iv_labresult_answerstatus, "field 'ivLabresultAnswerstatus'", ImageView.class);
        target.tvLabresultDatetime = Utils.findRequiredViewAsType(source, R.id.tv_labresult_datetime, "field 'tvLabresultDatetime'", TextView.class);
        target.tvLabresultPoints = Utils.findRequiredViewAsType(source, R.id.tv_labresult_points, "field 'tvLabresultPoints'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LabResultsAdapter.LaboratoryResultsAdapterViewHolder target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLabresult = null;
        target.tvLabresultExpectedname = null;
        target.tvLabresultAnsweredname = null;
        target.ivLabresultAnswerstatus = null;
        target.tvLabresultDatetime = null;
        target.tvLabresultPoints = null;
    }
}
