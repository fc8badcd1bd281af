package com.garratia.game;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.garratia.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_total_games, "field 'txtTotalGames'");
    target.txtTotalGames = (TextView) finder.castView(view, R.id.txt_total_games, "field 'txtTotalGames'");
    view = (View) finder.findRequiredView(source, R.id.txt_win_games, "field 'txtWinGames'");
    target.txtWinGames = (TextView) finder.castView(view, R.id.txt_win_games, "field 'txtWinGames'");
    view = (View) finder.findRequiredView(source, R.id.btn_play_game, "field 'btnPlayGame' and method 'onClick'");
    target.btnPlayGame = (Button) finder.castView(view, R.id.btn_play_game, "field 'btnPlayGame'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = (ViewAnimator) finder.castView(view, R.id.viewAnimator, "field 'viewAnimator'");
    view = (View) finder.findRequiredView(source, R.id.txt_win_game_amount, "field 'txtWinGameAmount'");
    target.txtWinGameAmount = (TextView) finder.castView(view, R.id.txt_win_game_amount, "field 'txtWinGameAmount'");
    view = (View) finder.findRequiredView(source, R.id.txt_news, "field 'txtNews'");
    target.txtNews = (TextView) finder.castView(view, R.id.txt_news, "field 'txtNews'");
    view = (View) finder.findRequiredView(source, R.id.txt_retry, "method 'onClick'");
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
