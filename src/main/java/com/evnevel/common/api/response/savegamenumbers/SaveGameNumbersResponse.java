package com.evnevel.common.api.response.savegamenumbers;

import com.evnevel.common.api.response.ApiResponse;

public class SaveGameNumbersResponse extends ApiResponse<Object> {
}
