package com.evnevel.common.api.response.joingame;

import com.evnevel.common.api.response.ApiResponse;

public class JoinGameResponse extends ApiResponse<JoinGameData> {
}
