/*
 * Callbacks for a card-list screen: show the cards, show a text message, and show the balance with
 * the total card count.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.CardListBean;

import java.util.List;

public interface CardListView extends BaseView {

    void showCards(List<CardListBean> cards);
    void showMessage(String message);

    void showCardCounts(int balance, int totalCardCount);
}
