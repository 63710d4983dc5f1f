package com.jalrivo.movement;

/**
 * View of the about-us page.
 */
public interface AboutUsView extends BaseView {
}
