/*
 * The buy button starts a purchase of the "remove_ads" product through BillingService, and the
 * listener writes the paid or unpaid message into the status text. Nothing is loaded at start, so
 * the status text keeps its layout value until a purchase answers.
 */
package com.dalvetix.wifispeedtest.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.billing.BillingService;
import app.databinding.ActivityProBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.base.BaseDataBindingActivity;

/**
 * The remove-ads offer: buying asks the billing service and shows its answer.
 */
public class ProActivity extends BaseDataBindingActivity<ActivityProBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.remove_ads);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners() {
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingService.purchase("remove_ads", new BillingService.PurchaseListener() {
                    @Override
                    public void onPurchaseResult(boolean paid) {
                        // Only the answer is shown here; the ads consult BillingService.isPaid on
                        // their own, in AdPreloader.load.
                        binding.statusText.setText(paid ? R.string.pro_paid : R.string.pro_unpaid);
                    }
                });
            }
        });
    }
}
