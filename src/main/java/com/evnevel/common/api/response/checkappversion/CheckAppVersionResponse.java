package com.evnevel.common.api.response.checkappversion;

import com.evnevel.common.api.response.ApiResponse;

public class CheckAppVersionResponse extends ApiResponse<CheckAppVersionData> {
}
