// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package weather;

public interface WeatherCallback {

    void onResult(boolean success, String msg, Object data);
}
