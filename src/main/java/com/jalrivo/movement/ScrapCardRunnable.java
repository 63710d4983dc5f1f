/*
 * Runnable that asks the fragment's presenter to scrap its card; the presenter and the card are
 * read when it runs, not when it is constructed.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.mvp.view.fragment.ScrapCardFragment;

public class ScrapCardRunnable implements Runnable{

    public final ScrapCardFragment fragment;
    public ScrapCardRunnable(ScrapCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.scrapCard(fragment.card.getId());
    }
}
