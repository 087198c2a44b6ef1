package app.di.fragments;

import com.caldano.gritty.widgets.TodayClassWidget;

import yg.b_2;

/**
 * Declares no members of its own beyond what it extends for TodayClassWidget.
 */
public interface TodayClassWidgetInjector extends b_2<TodayClassWidget> {

    public interface Factory extends b_2.a_2<TodayClassWidget> {
    }
}
