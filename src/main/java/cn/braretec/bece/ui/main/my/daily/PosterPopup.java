/*
 * Shows a sentence's poster in a popup and saves it on tap. Glide loads the poster URL as a bitmap
 * into posterTarget, which stores it in posterBitmap and shows it. A tap reads that bitmap, writes
 * it through savePoster, posts an ImageSavedEvent on success and then dismisses the popup. A tap
 * that comes before the bitmap arrives does nothing.
 */
package cn.braretec.bece.ui.main.my.daily;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import cn.braretec.bece.click.DebouncedClickListener;
import cn.braretec.bece.db.model.DailySentence;
import cn.braretec.bece.event.ImageSavedEvent;
import cn.braretec.bece.view.popup.RevealPopupWindow;

import com.bgcard60758.be06x10.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class PosterPopup extends RevealPopupWindow {

    ImageView posterImage;

    /**
     * Stays null until Glide delivers the image; the tap handler checks it before saving.
     */
    Bitmap posterBitmap;
    SimpleTarget<Bitmap> posterTarget;
    /**
     * Used later, outside the constructor, for toasts, the content resolver and the media
     * broadcast.
     */
    Context context;

    public PosterPopup(Context context, DailySentence sentence) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_poster, null);
        setContentView(view);
        posterImage = view.findViewById(R.id.iv_poster);
        // A tap before the bitmap loads saves nothing; the success toast shows only after a save.
        posterImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (posterBitmap == null) {
                    return;
                }
                // The timestamp gives 14 digits plus ".JPEG"; two saves in the same second get the
                // same name, and the second one overwrites the first file.
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                File imageFile = savePoster(posterBitmap, df.format(new Date()) + ".JPEG");
                if (imageFile != null) {
                    Toasty.success(context, "已保存至本地", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ImageSavedEvent(imageFile));
                }
                // The popup closes whether or not the save worked.
                dismiss();
            }
        });

        View closeButton = view.findViewById(R.id.iv_poster_close);
        closeButton.setOnClickListener(view1 -> {
            dismiss();
        });

        posterTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                posterBitmap = resource;
                posterImage.setImageBitmap(resource);
            }
        };

        // This loads the poster field, not the picture2 background that the holder card uses.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(sentence.getPoster());
        builder.placeholder(R.mipmap.poster_cover);
        builder.dontAnimate();
        builder.into(posterTarget);

        setWidth(ListPopupWindow.WRAP_CONTENT);
        setHeight(ListPopupWindow.WRAP_CONTENT);
        // Being focusable and touchable outside, with a background set, lets a tap outside the
        // popup dismiss it; ColorDrawable(0) is fully transparent.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Style 0 turns off the window's default enter and exit animation.
        setAnimationStyle(0);
    }


    /**
     * Writes the bitmap as JPEG at quality 90 under DCIM, then also adds it to MediaStore, so it
     * can show up twice in the gallery; null when the file can't be written.
     */
    public File savePoster(Bitmap bmp, String filename) {
        File appDir = null;
        String fileName = null;
        FileOutputStream fos = null;
        try {
            // The file goes straight into the shared DCIM folder, not a subfolder, so this needs
            // write access to external storage.
            String root = Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator;
            appDir = new File(root, filename);

            fileName = appDir.toString();
            fos = new FileOutputStream(fileName);

            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both success and failure; a failing close is only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The returned content URL is used only for the log line below.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);
        // The scanner broadcast asks the system to index the file just written under DCIM.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(appDir);
        intent.setData(uri);
        context.sendBroadcast(intent);
        log("相册地址 : " + url);
        return appDir;
    }
}
