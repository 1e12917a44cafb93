/*
 * A LinearLayout that, from each of its three constructors, inflates its loading layout into
 * itself. It then runs a builder with clearOnApply set on five bound sub-layouts: media, icon,
 * title, body and action.
 */
package com.rentenor.gemstone.share.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import helper.PiccoloHelper;

import com.rentenor.gemstone.databinding.BigLoadingBinding;

public class BigLoading extends LinearLayout {

    public BigLoading(@NonNull Context context) {
        super(context);
        inflateViews();
    }

    public BigLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    public BigLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }

    /**
     * Passing this with true as the parent makes the inflated views children of this layout. The
     * builders run only afterwards because they need the binding's views to exist.
     */
    public final void inflateViews() {
        var binding = BigLoadingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        PiccoloHelper.with(binding.mediaLayout).setClearOnApply(true).apply();
        PiccoloHelper.with(binding.iconLayout).setClearOnApply(true).apply();
        PiccoloHelper.with(binding.titleLayout).setClearOnApply(true).apply();
        PiccoloHelper.with(binding.bodyLayout).setClearOnApply(true).apply();
        PiccoloHelper.with(binding.actionLayout).setClearOnApply(true).apply();
    }
}
