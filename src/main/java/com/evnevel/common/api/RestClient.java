package com.evnevel.common.api;

import android.content.Context;

import com.evnevel.common.util.preference.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient
{
	private static RestServices mServices;

	public static RestServices getWebServices(final Context context)
	{
		if (mServices == null)
		{
			final PrefUtils prefUtils = new PrefUtils(context, new Gson());

			final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

			okHttpBuilder.connectTimeout(ApiConfig.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
			okHttpBuilder.writeTimeout(ApiConfig.WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
			okHttpBuilder.readTimeout(ApiConfig.READ_TIMEOUT, TimeUnit.MILLISECONDS);

			// Adds the stored device and OS ids as headers to every request, and fails a call answered
			// with an error status
			okHttpBuilder.addInterceptor(new Interceptor()
			{
				@Override
				public Response intercept(Chain chain) throws IOException
				{
					Request original = chain.request();

					Request request = original.newBuilder().header(ApiConfig.Headers.deviceId, prefUtils.getString
							("deviceId")).header(ApiConfig.Headers.osId, prefUtils.getString
							("osId")).build();

					Response response = chain.proceed(request);
					// An answer with an error status has no body the app can read, so the call fails
					// as a lost connection does, and each caller's onFailure handles it.
					if (!response.isSuccessful())
					{
						response.close();
						throw new IOException("HTTP " + response.code() + " " + response.message());
					}
					return response;
				}
			});

			Gson gsonData = new GsonBuilder().setLenient().create();

			// The system property "evnevel.base_url" points the app at another server, such as a test one.
			final Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("evnevel.base_url",
					ApiConfig.BASE_URL)).addConverterFactory
					(GsonConverterFactory.create(gsonData)).client(okHttpBuilder.build()).build();

			mServices = retrofit.create(RestServices.class);
		}
		return mServices;
	}

}
