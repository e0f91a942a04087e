/*
 * Builds the settings screen from a list of EasySettings objects, each bound to a preference key,
 * and inflates them under the toolbar. Other screens read these keys, so changing a key or a
 * default here alone puts them out of step with their readers.
 */
package cn.braretec.bece.ui.setting;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;
import com.hotmail.or_dvir.easysettings.EasySettings;
import com.hotmail.or_dvir.easysettings.pojos.CheckBoxSettingsObject;
import com.hotmail.or_dvir.easysettings.pojos.SeekBarSettingsObject;
import com.hotmail.or_dvir.easysettings.pojos.SettingsObject;
import com.hotmail.or_dvir.easysettings.pojos.SwitchSettingsObject;
import com.hotmail.or_dvir.easysettings_dialogs.pojos.ListSettingsObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Every setting the app reads, with the default its reader uses, stored in the settings
 * preferences that App.preferences opens.
 */
public class SettingsActivity extends BeceActivity {
    Toolbar toolbar;
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "设置", "");

        List<SettingsObject<?>> settings = new ArrayList<>();
        settings.add(new SwitchSettingsObject("SETTINGS_KEY_TOAST_WORD", "单词提示", false).setSummary("定时弹出今日单词"));
        // A seek bar takes its default, then its lowest and highest value: the interval starts at
        // 20 s and can move between 5 and 120.
        settings.add(new SeekBarSettingsObject("SETTINGS_KEY_TOAST_WORD_TIME_INTERVAL", "提示间隔", 20, 5, 120).setSummary("秒"));
        settings.add(new SeekBarSettingsObject("SETTINGS_KEY_TOAST_WORD_TIME_DURATION", "提示时长", 6, 3, 30).setSummary("秒"));
        // The default of a list setting must be one of its entries, and here it is the first.
        settings.add(new ListSettingsObject("SETTINGS_KEY_LIST_TOAST_WORD", "提示内容", "词+翻译",
                new String[]{"词+翻译", "词+音标", "音标+翻译", "词+音标+翻译"}));
        settings.add(new CheckBoxSettingsObject("SETTINGS_KEY_REVIEW_FLITER_WORD", "复习前筛选", false).setSummary("复习时先筛选单词,卡片按筛选结果着色"));
        settings.add(new SeekBarSettingsObject("SETTINGS_KEY_LEARN_CLOZETEST_TIME", "完形填空限时", 30, 10, 120).setSummary("秒"));
        settings.add(new SeekBarSettingsObject("SETTINGS_KEY_LEARN_CLOZETEST_WORDANIM_TIME", "单词展示时间", 5, 1, 15).setSummary("秒"));
        // The defaults 10 and 5 equal BookData.pageSize and randomWordSize, so the stored value
        // and the in-memory default agree before the user changes them.
        settings.add(new SeekBarSettingsObject("SETTINGS_KEY_BOOK_PAGE_SIZE", "每日单词数", 10, 5, 50).setSummary("个"));
        settings.add(new SeekBarSettingsObject("SETTINGS_KEY_BOOK_RANDOWN_WORD_SIZE", "随机单词数", 5, 1, 20).setSummary("个"));
        settings.add(new CheckBoxSettingsObject("SETTINGS_KEY_LEARN_DICT_AUTO_REDIRECT", "词典跳转", false).setSummary("词典中没有的词自动打开网页词典"));
        // These entries are the three keys of BookData.dictUrls. An entry added here alone would
        // find no address there.
        settings.add(new ListSettingsObject("SETTINGS_KEY_LEARN_DICT_WORD", "网页词典", "有道", new String[]{"有道", "必应", "金山词霸"}));
        EasySettings.inflateSettingsLayout(this, container, settings);
    }
}
