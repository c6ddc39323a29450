package com.evnevel.common.api.response.savegame;

import com.evnevel.common.api.response.ApiResponse;

public class SaveGameResponse extends ApiResponse<SaveGameData> {
}
