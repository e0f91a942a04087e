/*
 * Static helpers that build a sentence, plain-word or book-word popup and pass it to the popup's a
 * method with the anchor view. For book words, showWordPopup picks a vertical mode from where the
 * anchor sits on screen. showBookwordPopup then converts both mode numbers into the position
 * values passed to WordCardPopup.
 */
package cn.braretec.bece.view.popup;

import android.content.Context;
import android.view.View;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.DailySentence;
import cn.braretec.bece.ui.main.my.daily.PosterPopup;

import logging.core.util.Logger;
import x.how.kit.utils.ScreenUtils;

public class PopupHelper {


    public static void showSentencePopup(Context context, View anchorView, DailySentence sentence) {
        PosterPopup popup = new PosterPopup(context, sentence);
        popup.a(anchorView, 0, 0);
    }

    public static void showSimpleWordPopup(Context context, View anchorView, String wordEn, String wordZhDef) {
        SimpleWordPopup popup = new SimpleWordPopup(context, wordEn, wordZhDef);
        popup.a(anchorView, 0, 0);
    }

    /**
     * When showT2b is true the mode is always 2. The horizontal mode is fixed at 2, and
     * showClozeTest becomes the card's flag for showing its cloze-test row.
     */
    public static void showWordPopup(Context context, View anchorView, Bookword word, boolean showClozeTest, boolean showT2b) {
        int popupMode;
        if (showT2b == false) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // Element 1 of the returned size is used as the screen height.
            int screenHeight = ScreenUtils.getScreenSize(context)[1];
            int yTop = location[1];
            Logger.info("Popuper", "Popuper:" + screenHeight + "," + yTop);
            // anchors in the middle fifth of the screen get mode 0
            if (yTop > screenHeight * 2 / 5 && yTop < screenHeight * 3 / 5) {
                // With a 2000 px screen, a top edge strictly between 800 and 1200 gives mode 0;
                // exactly 800 or 1200 gives mode 2.
                popupMode = 0;
            } else {
                popupMode = 2;
            }
        } else {
            popupMode = 2;
        }
        showBookwordPopup(context, anchorView, word, popupMode, 2, showClozeTest);
    }

    // maps popup modes to the position values of the popup window
    private static void showBookwordPopup(Context context, View anchorView, Bookword word, int vPopupMode, int hPopupMode, boolean translate) {
        int verticalMode;
        int horizontalMode;
        // Table: 0 becomes 1, 1 becomes 4, 2 becomes 0, 3 stays 3, and any other value becomes 2;
        // the horizontal switch uses the same table. Calls from showWordPopup therefore yield
        // vertical 1 or 0 and horizontal 0.
        switch (vPopupMode) {
            case 0:
                verticalMode = 1;
                break;
            case 1:
                verticalMode = 4;
                break;
            case 2:
                verticalMode = 0;
                break;
            case 3:
                verticalMode = 3;
                break;
            default:
                verticalMode = 2;
        }
        switch (hPopupMode) {
            case 0:
                horizontalMode = 1;
                break;
            case 1:
                horizontalMode = 4;
                break;
            case 2:
                horizontalMode = 0;
                break;
            case 3:
                horizontalMode = 3;
                break;
            default:
                horizontalMode = 2;

        }
        WordCardPopup popup = new WordCardPopup(context, word, translate);
        popup.a(anchorView, verticalMode, horizontalMode);
    }


}
