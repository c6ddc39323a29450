package com.evnevel.common.api.response.userexist;

import com.evnevel.common.api.response.ApiResponse;
import com.evnevel.common.api.response.createuser.CreateUserData;

public class UserExistResponse extends ApiResponse<CreateUserData> {
}
