/*
 * Request body listing the ids of body history records to delete; the list starts empty, never
 * null.
 */
package com.dorrador.health.bean.request;

import java.util.ArrayList;
import java.util.List;

public class DelBodyMsgHistoryRequest {
    public List<String> ids = new ArrayList<>();
}
