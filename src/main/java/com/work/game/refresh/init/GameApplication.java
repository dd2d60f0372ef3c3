/*
 * Application object that holds process-wide helpers and a static stack of open activities, and
 * acts as the default crash handler. onCreate stores the instance and builds the network, device,
 * HTTP and JSON helpers. It then saves the previous default handler and installs itself. On an
 * uncaught exception, the stack trace is turned into text and posted with device details as a log
 * record. The exception is then passed to the saved handler and the process exits. The HTTP
 * callbacks it implements for that post ignore every result.
 */
package com.work.game.refresh.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.work.game.home.ui.model.vo.AppLogVo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Stack;

import device.DeviceInfo;

import net.NetHelper;

import service.AppManager;
import service.HttpClientHolder;

import network.NetHelperFactory;

import network.HttpClient;
import network.JsonSerializer;
import network.ResponseCallback;

public class GameApplication extends Application implements Thread.UncaughtExceptionHandler, ResponseCallback
{
	/**
	 * Entries leave when BaseActivity is destroyed, or all at once when finishAllActivities clears
	 * the stack.
	 */
	public static Stack activities = new Stack();

	public static GameApplication instance;
	public        DeviceInfo      deviceInfo;
	public        JsonSerializer  jsonSerializer;
	public        HttpClient      httpClient;
	public        NetHelper       netHelper;

	public Thread.UncaughtExceptionHandler defaultHandler;

	public static void addActivity(Activity activity)
	{
		activities.add(activity);
	}


	public static void finishAllActivities()
	{
		// The loop only reads the stack and clears it afterwards in one step, so the collection is
		// not changed while it is being iterated.
		for (Object obj : activities)
		{
			Activity activity = (Activity) obj;
			// Activities that are already finishing are skipped, so finish is not requested twice.
			if (!activity.isFinishing())
			{
				activity.finish();
			}
		}
		activities.clear();
	}

	@Override
	public void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
	}

	public static GameApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		netHelper = NetHelperFactory.create(this);
		deviceInfo = DeviceInfo.getInstance();
		httpClient = HttpClientHolder.getInstance();
		jsonSerializer = AppManager.getInstance();
		// 先保存原有的默认处理器，再替换为自身
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
	}

	public NetHelper getNetHelper()
	{
		return netHelper;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		// Printing into a StringWriter captures the whole trace, including causes, as one string.
		ex.printStackTrace(printWriter);

		String msg = info.toString();
		try
		{
			// Any failure while building or sending the log is swallowed, so the saved handler and
			// the exit still run.
			uploadLog(msg);
		}
		catch (Exception e)
		{
		}
		if (defaultHandler != null)
		{
			defaultHandler.uncaughtException(thread, ex);
		}

		// Exit status 1 ends the process even if the saved handler returns.
		System.exit(1);
	}

	public final void uploadLog(String msg)
	{
		AppLogVo logVo = new AppLogVo();

		logVo.setAlAndroid(deviceInfo.getOsVersion());
		logVo.setAlBrand(deviceInfo.getBrand());
		logVo.setAlSystemVersionCode(deviceInfo.getDisplayVersion());
		logVo.setAlContent(msg);

		// The response comes back to this object's callbacks tagged with request code 1.
		httpClient.request(this, null, 1, Request.Method.POST, "https://api.example/app/log", jsonSerializer.toJson(logVo), true);
	}


	@Override
	public void onResult(int code, Object result)
	{

	}

	@Override
	public void onFailure(int code, Object result)
	{
	}

	public void onProgress(int code, Object result)
	{
	}

	public void onCancel(Object result)
	{
	}

	@Override
	public void onVolleyError(int code, VolleyError error)
	{
	}

	@Override
	public void onSuccess(Object result)
	{
	}

	@Override
	public void onError(int code, Object result)
	{
	}

}
