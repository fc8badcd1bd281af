/*
 * Binds GameFragment's counter texts, news text, play button and view animator from its layout,
 * and routes clicks on the play button and the retry view to target.onClick. Both listeners are
 * ButterKnife debouncing listeners, which drop a click that arrives right after another is
 * handled, so a double tap does not start the game twice. unbind clears the six fields but leaves
 * the listeners on the views.
 */
package com.garratia.game;

import android.view.View;

import butterknife.ButterKnife;

import com.garratia.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_total_games, "field 'txtTotalGames'");
    target.txtTotalGames = finder.castView(view, R.id.txt_total_games, "field 'txtTotalGames'");
    view = finder.findRequiredView(source, R.id.txt_win_games, "field 'txtWinGames'");
    target.txtWinGames = finder.castView(view, R.id.txt_win_games, "field 'txtWinGames'");
    view = finder.findRequiredView(source, R.id.btn_play_game, "field 'btnPlayGame' and method 'onClick'");
    target.btnPlayGame = finder.castView(view, R.id.btn_play_game, "field 'btnPlayGame'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, R.id.viewAnimator, "field 'viewAnimator'");
    view = finder.findRequiredView(source, R.id.txt_win_game_amount, "field 'txtWinGameAmount'");
    target.txtWinGameAmount = finder.castView(view, R.id.txt_win_game_amount, "field 'txtWinGameAmount'");
    view = finder.findRequiredView(source, R.id.txt_news, "field 'txtNews'");
    target.txtNews = finder.castView(view, R.id.txt_news, "field 'txtNews'");
    // The retry view gets only a click listener and no field, which is why GameFragment.onStart
    // finds it by id.
    view = finder.findRequiredView(source, R.id.txt_retry, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtTotalGames = null;
    target.txtWinGames = null;
    target.btnPlayGame = null;
    target.viewAnimator = null;
    target.txtWinGameAmount = null;
    target.txtNews = null;
  }
}
