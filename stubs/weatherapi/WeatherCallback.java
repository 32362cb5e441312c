// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package weatherapi;

import stark.common.basic.retrofit.IReqRetCallback;

public interface WeatherCallback extends IReqRetCallback<Object> {
}
