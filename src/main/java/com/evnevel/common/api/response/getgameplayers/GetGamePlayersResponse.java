package com.evnevel.common.api.response.getgameplayers;

import com.evnevel.common.api.response.ApiResponse;

public class GetGamePlayersResponse extends ApiResponse<GetGamePlayersData> {
}
