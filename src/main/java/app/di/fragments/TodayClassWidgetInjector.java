/*
 * Declares the TodayClassWidget member injector and the nested factory that creates one per
 * widget.
 */
package app.di.fragments;

import com.caldano.gritty.widgets.TodayClassWidget;

import dagger.android.AndroidInjector;

public interface TodayClassWidgetInjector extends AndroidInjector<TodayClassWidget> {

    public interface Factory extends AndroidInjector.Factory<TodayClassWidget> {
    }
}
