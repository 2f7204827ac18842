/*
 * Binder that ButterKnife runs for a CityWheelFragment. bind looks up the three wheel views in
 * source and stores them in the target's fields. It then routes clicks on the background, OK and
 * cancel views to the target's onBgClick, which tells them apart by id. unbind clears only the
 * three fields.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.spinnerwheel.WheelVerticalView;

public class CityWheelFragment$$ViewBinder<T extends CityWheelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the description when the id is absent, so a
        // layout without any of these views cannot bind.
        view = finder.findRequiredView(source, R.id.province_spinner, "field \'provinceSpinner\'");
        target.provinceSpinner = finder.castView(view, R.id.province_spinner, "field \'provinceSpinner\'");
        view = finder.findRequiredView(source, R.id.city_spinner, "field \'citySpinner\'");
        target.citySpinner = finder.castView(view, R.id.city_spinner, "field \'citySpinner\'");
        view = finder.findRequiredView(source, R.id.small_country_spinner, "field \'smallCountrySpinner\'");
        target.smallCountrySpinner = finder.castView(view, R.id.small_country_spinner, "field \'smallCountrySpinner\'");
        view = finder.findRequiredView(source, R.id.city_bg_click, "method \'onBgClick\'");
        // DebouncingOnClickListener drops further clicks that arrive before the next frame, so a
        // rapid double tap calls onBgClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBgClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "method \'onBgClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBgClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method \'onBgClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBgClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on their views.
        target.provinceSpinner = null;
        target.citySpinner = null;
        target.smallCountrySpinner = null;
    }
}
