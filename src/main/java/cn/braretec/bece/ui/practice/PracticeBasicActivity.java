/*
 * Shared state for practice screens: the word list a subclass fills, the word on show and the
 * pager animator.
 */
package cn.braretec.bece.ui.practice;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BeceActivity;

import java.util.ArrayList;

public class PracticeBasicActivity extends BeceActivity {
protected Bookword currentWord;
protected ArrayList<Bookword> words = new ArrayList<>();
    protected CardPagerAnimator pagerAnimator;

}
