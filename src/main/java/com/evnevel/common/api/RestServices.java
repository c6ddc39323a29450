/*
 * Declares each server call as a Retrofit POST whose path and field names come from ApiConfig, and
 * RestClient builds the implementation. A reply with an error status reaches the caller as a
 * failure, so each model type is parsed only from successful replies.
 */
package com.evnevel.common.api;

import com.evnevel.common.api.response.checkappversion.CheckAppVersionModel;
import com.evnevel.common.api.response.createuser.CreateUserModel;
import com.evnevel.common.api.response.getgameplayers.GetGamePlayersModel;
import com.evnevel.common.api.response.joingame.JoinGameModel;
import com.evnevel.common.api.response.savegame.SaveGameModel;
import com.evnevel.common.api.response.savegamenumbers.SaveGameNumbersModel;
import com.evnevel.common.api.response.userexist.UserExistModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RestServices
{
	/**
	 * The name goes as a text part, and the photo part carries its own form name, so its
	 * annotation gives none.
	 */
	@Multipart @POST(ApiConfig.Paths.createNewUser) Call<CreateUserModel> createNewUser(
			@Part(ApiConfig.Params.userName) RequestBody userName,
			@Part MultipartBody.Part userPhoto);

	@FormUrlEncoded @POST(ApiConfig.Paths.checkExistingUser) Call<UserExistModel> checkUserIsExist(
			@Field(ApiConfig.Params.userName) String username);

	@FormUrlEncoded @POST(ApiConfig.Paths.checkAppVersion) Call<CheckAppVersionModel> checkAppVersion(
			@Field(ApiConfig.Params.userAppVersion) String userAppVersion);

	/**
	 * Both values are sent as plain strings, so any structure inside the prices text is left to
	 * the caller.
	 */
	@FormUrlEncoded @POST(ApiConfig.Paths.saveGame) Call<SaveGameModel> saveGame(
			@Field(ApiConfig.Params.gameName) String gameName,
			@Field(ApiConfig.Params.gamePrices) String gamePrices);

	/**
	 * Takes the same two parts as createNewUser and replies with the same model.
	 */
	@Multipart @POST(ApiConfig.Paths.editUserProfile) Call<CreateUserModel> editUserProfile(
			@Part(ApiConfig.Params.userName) RequestBody userName,
			@Part MultipartBody.Part userPhoto);

	@FormUrlEncoded @POST(ApiConfig.Paths.saveGameNumbers) Call<SaveGameNumbersModel> saveGameNumber(
			@Field(ApiConfig.Params.gameId) String gameId,
			@Field(ApiConfig.Params.gameNumbers) String gameNumbers);

	@FormUrlEncoded @POST(ApiConfig.Paths.getGamePlayers) Call<GetGamePlayersModel> getGamePlayers(
			@Field(ApiConfig.Params.gameId) String gameId);

	/**
	 * Uses the same game id field as getGamePlayers and adds the chosen ticket number.
	 */
	@FormUrlEncoded @POST(ApiConfig.Paths.joinGame) Call<JoinGameModel> joinGame(
			@Field(ApiConfig.Params.gameId) String gameId,
			@Field(ApiConfig.Params.ticketNumber) String ticketNumber);
}
