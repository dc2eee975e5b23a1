// Stand-in for MVPArms (com.jess.arms): what a presenter may ask of its screen.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void killMyself() {
    }
}
