package com.views.payment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

/**
 * Payment screen. The extra "type" is 0 from the splash and 1 from the game.
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    int type;
    ImageView btnFree;
    ImageView btnSub;
    ImageView btnSale;
    ImageView btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        // As on the splash, any failure here, including a missing asset, is swallowed.
        try {
            LinearLayout screenMain = new LinearLayout(this);
            screenMain.setOrientation(LinearLayout.VERTICAL);
            screenMain.setGravity(Gravity.CENTER);
            screenMain.setBackground(loadImage("bg.png"));
            btnFree = addButton(screenMain, "free.png");
            btnSub = addButton(screenMain, "sub.png");
            btnSale = addButton(screenMain, "sale.png");
            btnClose = addButton(screenMain, "close.png");
            setContentView(screenMain);
        } catch (Exception e) {

        }
    }

    private Drawable loadImage(String name) throws IOException {
        return Drawable.createFromStream(getAssets().open(CustomShowPay.ASSETS_FOLDER + name), null);
    }

    private ImageView addButton(LinearLayout screenMain, String image) throws IOException {
        ImageView button = new ImageView(this);
        button.setBackground(loadImage(image));
        button.setOnClickListener(this);
        screenMain.addView(button);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (view == btnFree) {
            iAPFreeClick();
        } else if (view == btnSub) {
            iAPSubClick();
        } else if (view == btnSale) {
            saleClick();
        } else {
            close();
        }
    }

    /**
     * From the splash (type 0) the game opens next. The game (type 1) gets RESULT_OK with
     * "comeback" telling whether something was bought on this screen.
     */
    private void close() {
        if (type == 1) {
            setResult(RESULT_OK, new Intent().putExtra("comeback", isPurchased));
            finish();
        } else {
            nextToMain();
        }
    }
}
