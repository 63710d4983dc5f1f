package com.jalrivo.movement;

/**
 * Marks the settings fragments as views of their presenter.
 */
public interface IBaseFragment extends BaseView {
}
