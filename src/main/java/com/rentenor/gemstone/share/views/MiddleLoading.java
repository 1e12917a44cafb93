/*
 * A LinearLayout that, from each of its three constructors, inflates its loading layout into
 * itself. It then runs a builder with clearOnApply set on four bound views: media, title, body and
 * action.
 */
package com.rentenor.gemstone.share.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import helper.PiccoloHelper;

import com.rentenor.gemstone.databinding.MiddleLoadingBinding;

public class MiddleLoading extends LinearLayout {

    public MiddleLoading(@NonNull Context context) {
        super(context);
        inflateViews();
    }

    public MiddleLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    public MiddleLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }

    /**
     * This runs after super(), which has set up the context that LayoutInflater.from(getContext())
     * needs. The views are attached to this layout before any builder touches them.
     */
    public final void inflateViews() {
        var binding = MiddleLoadingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        PiccoloHelper.with(binding.media).setClearOnApply(true).apply();
        PiccoloHelper.with(binding.title).setClearOnApply(true).apply();
        PiccoloHelper.with(binding.body).setClearOnApply(true).apply();
        PiccoloHelper.with(binding.action).setClearOnApply(true).apply();
    }
}
