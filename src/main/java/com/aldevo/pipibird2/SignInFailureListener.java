/*
 * GameHelper subclass bound to the activity. Its a() override runs the superclass handling first,
 * then prints the connection result to standard output.
 */
package com.aldevo.pipibird2;

import android.app.Activity;

import com.aldevo.games.GameHelper;

final class SignInFailureListener extends GameHelper {

	final MainActivity activity;

	SignInFailureListener(MainActivity activity,Activity context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
    public final void a(com.google.android.gms.common.a_2 result)
    {
        super.a(result);
        System.out.println("Connection failed with error " + result);
    }
}
