/*
 * Push listener that treats success and failure alike: after the base handling, it reports a
 * config result of 0 to the owner if owner.pushSucceeded is set, or -1 if not. It then sends the
 * owner's next directive, so the directive sequence goes on whatever the push outcome.
 */
package com.calrovia.ble.pairing;

import com.calrovia.ble.push.BasePushListener;

class ConfigPushListener extends BasePushListener
{
	final PedometerConnection owner;
	ConfigPushListener(PedometerConnection owner){
		this.owner=owner;
	}
	@Override
	public void onFailure(int errorCode)
	{
		super.onFailure(errorCode);
		if (owner.pushSucceeded)
		{
			owner.notifyConfigResult(owner.deviceInfo, 0);
		}
		else
		{
			owner.notifyConfigResult(owner.deviceInfo, -1);
		}
		owner.sendDirective(owner.nextDirective());
	}

	@Override
	public void onSuccess(String jsonData)
	{
		super.onSuccess(jsonData);
		if (owner.pushSucceeded)
		{
			owner.notifyConfigResult(owner.deviceInfo, 0);
		}
		else
		{
			owner.notifyConfigResult(owner.deviceInfo, -1);
		}
		owner.sendDirective(owner.nextDirective());
	
	}

}
