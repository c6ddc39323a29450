/*
 * Shows a dialog whose image is a QR code for one game, built from the game's server id and name
 * as JSON text. The caller must pass the game through setData before the fragment's view is
 * created, because onViewCreated builds the code from it at once. onCreateView inflates the layout
 * and binds the image and both buttons, and onCreateDialog keeps the Dialog it creates so either
 * button can close it.
 */
package com.evnevel.housie.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.widget.CustomTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.List;

import org.json.JSONObject;

public class QRCodeDialog extends DialogFragment {
    @BindView(R.id.iv_qr_code)
    AppCompatImageView ivQrCode;
    @BindView(R.id.tv_cancel)
    CustomTextView tvCancel;
    @BindView(R.id.tv_ok)
    CustomTextView tvOk;

    /**
     * Assigned in onCreateDialog and used by the click handler to dismiss, so it is null until the
     * dialog has been created.
     */
    private Dialog dialog;
    private HousieGame housieGame;
    private List<HousieGame> housieGameList = HousieGame.listAll(HousieGame.class);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_generate_qr_code, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // housieGame is read without a null check, so calling setData before the fragment is shown
        // is a precondition.
        generateQRCode(housieGame.getGameServerId(), housieGame.getGameName());
    }

    private void generateQRCode(String gameServerId, String gameName) {
        MultiFormatWriter multiFormatWriter=new MultiFormatWriter();
        // The payload has the keys game_id and game_name, giving text such as
        // {"game_id":"42","game_name":"Friday"}.
        JSONObject json=new JSONObject();
        try {
            json.put("game_id",gameServerId);
            json.put("game_name",gameName);

            // The matrix is requested at 300 by 300; BarcodeEncoder then turns its set and unset
            // cells into the bitmap shown in the image view.
            BitMatrix bitMatrix = multiFormatWriter.encode(json.toString(), BarcodeFormat.QR_CODE, 300, 300);
            BarcodeEncoder barcodeEncoder=new BarcodeEncoder();
            Bitmap bitmap=barcodeEncoder.createBitmap(bitMatrix);
            ivQrCode.setImageBitmap(bitmap);

        } catch (Exception e) {
            // Any JSON or encoding failure is only printed, so the dialog still opens with an
            // empty image.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog gets its content, which is why
        // it is set here rather than after the view exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Both buttons do the same thing: they close the dialog and start no other action.
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_ok:
                dialog.dismiss();
                break;
        }
    }

    public void setData(HousieGame housieGame) {
        this.housieGame = housieGame;
    }
}
