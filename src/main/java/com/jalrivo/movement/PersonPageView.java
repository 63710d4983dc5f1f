package com.jalrivo.movement;

/**
 * View of the person page.
 */
public interface PersonPageView extends BaseView {
}
