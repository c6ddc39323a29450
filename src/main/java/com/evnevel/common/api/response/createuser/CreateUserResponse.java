package com.evnevel.common.api.response.createuser;

import com.evnevel.common.api.response.ApiResponse;

public class CreateUserResponse extends ApiResponse<CreateUserData> {
}
