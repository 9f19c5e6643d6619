package com.cydatra.cxm.caixm.base;

/**标记接口*/
public interface BaseMarker {
}
