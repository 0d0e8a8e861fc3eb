/*
 * Runnable that reloads a WeatherView's data and redraws it, but only while that view is still
 * attached.
 */
package app.dial;

public final class WeatherRefreshTask implements Runnable {

    public final WeatherView view;

    public WeatherRefreshTask(WeatherView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.attached) return;

        view.loadWeatherData();

        view.invalidate();
    }
}
