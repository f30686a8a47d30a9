/*
 * Receives Android GATT callbacks for one session and turns them into changes on the shared
 * GattSessionHandler and calls on its listener. A successful connect marks the session busy and
 * asks BleConnectionManager for service discovery. Discovery then builds the notify and read
 * queues and hands them to the listener. Reads either advance the queued read walk through
 * readNextOrDone or go to the listener, and descriptor writes are passed on to
 * disableNextCharacteristic. Every callback body is synchronized on this handler, so two callbacks
 * never run their bodies at the same time.
 */
package com.calrovia.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PhoneBrand;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.device.connect.GattConnectManager;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.log.report.bean.BleActionEventType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * 返回GATT调用所有回调函数
 */
class GattCallbackHandler extends GattCallbackBase{
     /**
      * The session whose fields (gatt, busy, services, readQueue, readCurrent,
      * characteristicStatus, callback) the callbacks read and rewrite.
      */
     final GattSessionHandler gattManager;
     
     GattCallbackHandler(GattSessionHandler manager){
    	 super();
    	 this.gattManager =manager;
     }
     
     /**
      * Forwards log text to the session's listener; the text is dropped when no listener is set.
      */
     @Override
     public void onLog(String log){
    	 if(gattManager.callback!=null){
    		 gattManager.callback.onLog(log);
    	 }
     }
     //接收到通知
     @Override
     public void onCharacteristicChanged(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic){
    	 synchronized(this){
    		byte[] as=characteristic.getValue();
    		UUID characterUuid= characteristic.getUuid();
    		UUID serviceUuid=characteristic.getService().getUuid();
     		// A missing or zero-length payload ends here, so neither the report nor the listener
     		// ever sees an empty notification.
     		if(as==null || as.length<=0){
     			return;
     		}
    		// Notifications on the two DFU characteristics are left out of the Receive_Data
    		// report, but they are still logged and passed to the listener below.
    		if(!characterUuid.equals(ProtocolConstants.APOLLO_DEVICE_DFU_INDICATE_UUID) && 
    				!characterUuid.equals(ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID)){

        		String receviedata=ByteConverter.toHexString(as);
        		BleActionReporter.getInstance().report(gattManager.flowTag, 
        				BleActionEventType.Receive_Data,
        				true,receviedata,BleLogFormatter.formatUuid(characterUuid));
    		}

    		BleLogger.log(this,"undate value from "+"characteristic("+BleLogFormatter.formatUuid(characteristic.getUuid())+"),"+
    				"length="+as.length+",source data="+ByteConverter.toHexString(as), Log.DEBUG); 
    		// The listener gets the service UUID taken from the characteristic's parent service,
    		// together with the raw bytes.
    		if(gattManager.callback!=null){
     			gattManager.callback.onCharacteristicChanged(serviceUuid,characterUuid, as);
     		}

     	}
     }
     //收到从机发送的数据 
     @Override
     public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,	int status){
     	synchronized(this){
     		// Busy is cleared before anything else, so an empty read still frees the session and,
     		// during the queued read walk, still moves on to the next entry.
     		gattManager.setBusy(false,"on characteristic read");
     		byte[] as=characteristic.getValue();
     		UUID characterUuid= characteristic.getUuid();
     		UUID serviceUuid=characteristic.getService().getUuid();
     		if(as!=null && as.length>0){
     			BleLogger.log(this,"onCharacteristicRead"+"("+BleLogFormatter.formatUuid(characteristic.getUuid())+"),"
     								+"data="+ByteConverter.toHexString(as),Log.DEBUG);	
     			// During the queued read walk (characteristicStatus is READ_CHARACTERISTIC), the
     			// value is only reported and the walk moves on, and the listener's
     			// onCharacteristicRead is not called. Outside the walk, the bytes go to the
     			// listener.
     			if(CharacteristicStatus.READ_CHARACTERISTIC==gattManager.characteristicStatus){
     		       	BleActionReporter.getInstance().report(gattManager.flowTag, BleActionEventType.Read_Character,
     		       			true, BleLogFormatter.formatUuid(characterUuid), BleLogFormatter.formatUuid(characterUuid));	
     				
     				readNextOrDone(serviceUuid, characterUuid);
     			}else{
     		       	BleActionReporter.getInstance().report(gattManager.flowTag, BleActionEventType.Read_Character,
     		       			true, BleLogFormatter.formatUuid(characterUuid), BleLogFormatter.formatUuid(characterUuid));	
     		       	 if(gattManager.callback!=null){
     		       		 gattManager.callback.onCharacteristicRead(serviceUuid,characterUuid, as);
     		       	 }
     			}

     		}else if(CharacteristicStatus.READ_CHARACTERISTIC==gattManager.characteristicStatus){
     			// An empty read during the walk still advances it, so one empty characteristic
     			// does not stall the queue.
     			readNextOrDone(serviceUuid, characterUuid);
     		}
     	}
     }
     // Moves the queued read walk to the next entry, or sends READ_DONE when none is left.
     private void readNextOrDone(UUID serviceUuid, UUID characterUuid){
     	// readCurrent becomes whatever nextCharacteristic returns for readQueue. A non-null result
     	// starts the next read with the stored enableTargets. A null result ends the walk with
     	// READ_DONE, which carries the UUIDs of the read that just finished.
     	gattManager.readCurrent=gattManager.nextCharacteristic(gattManager.readQueue, gattManager.readCurrent);
     	if(gattManager.readCurrent!=null)gattManager.readCharacteristicFlow(gattManager.readCurrent,gattManager.enableTargets);
     	else gattManager.notifyCharacteristicStatus(CharacteristicStatus.READ_DONE, serviceUuid, characterUuid);
     }
     @Override
     public void	onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status){
     	synchronized(this){
     		// Busy is cleared whatever the status is; only a successful write reaches the listener.
     		gattManager.setBusy(false,"on characteristic write");
     		// A failed write only logs its status code, and the listener is not told about it.
     		if(status!=BluetoothGatt.GATT_SUCCESS){
     			gattManager.logEvent(gattManager.createLevelLogInfo("write failed with status >> "+status, Log.DEBUG));
     			return;
     		}
     		String msg="write success with status >> "+gattManager.getFlowName();
     		gattManager.logEvent(gattManager.createLevelLogInfo(msg, Log.DEBUG));
     		// The value passed to the listener is read back from the characteristic object that
     		// the platform handed to this callback.
     		byte[] as= characteristic.getValue();
     		UUID characterUuid= characteristic.getUuid();
     		UUID serviceUuid=characteristic.getService().getUuid();
     		if(gattManager.callback!=null){
     			gattManager.callback.onCharacteristicWrite(serviceUuid,characterUuid, as);
     		}
     	}
     }
     /** 
      *  连接状态的变化
      *  先发送查询服务 ，查询服务成功后，再发送连接消息 
             */
     @Override
     public void onConnectionStateChange(BluetoothGatt mGatt, int status,int newState) {
         synchronized(this){
        	 // A callback with no device or address is ignored completely, and no session state,
        	 // including gatt, changes.
        	 if(mGatt==null || mGatt.getDevice()==null || mGatt.getDevice().getAddress()==null){
        		 return;
        	 }
        	 // The stored gatt is replaced with this callback's object before any branch runs, so
        	 // later session calls use the connection this event belongs to.
        	 this.gattManager.gatt=mGatt;
            String logs= gattManager.buildStatusLog(status, newState,mGatt.getDevice().getAddress());        
            gattManager.logEvent(gattManager.createLogInfo(gattManager.flowTag, logs, 
            		BleActionEventType.Connect_State_Change, null, true));
            // Only GATT_SUCCESS together with STATE_CONNECTED counts as connected. Any other pair,
            // including a clean disconnect, falls through to the teardown branch.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {   
            	// An already ready session re-sends connected and ready straight away, without
            	// running discovery again.
            	if(gattManager.ready){
            		//直接通知已经连接上成功
            		BleConnectionManager.getInstance().notifyConnected(mGatt, gattManager.address);	
            		BleConnectionManager.getInstance().notifyReady(mGatt, gattManager.address);
            	}else if(gattManager.busy){
            		gattManager.logEvent(gattManager.createWarningInfo(gattManager.flowTag,
            						"no permission to sent discover service request repeatedly...", BleActionEventType.Warning_Message, null, true));		
            	}else{
            		// services is cleared and busy is set before CONNECTED_GATT is announced.
            		// services stays null until onServicesDiscovered succeeds, and the disconnect
            		// branch checks it.
            		gattManager.services=null;
            		gattManager.busy=true;
            		gattManager.notifyConnectState(DeviceConnectState.CONNECTED_GATT,status,newState);
                    try{
                    	PhoneBrand mBrand=BleLogFormatter.getPhoneBrand();
                    	// On a SAMSUNG phone, the callback thread sleeps two seconds before
                    	// discovery is requested. An interrupt or any other exception is printed,
                    	// and the flow continues.
                    	if(PhoneBrand.SAMSUNG==mBrand){
                    		Thread.sleep(2000);
                    	}
                    }catch(Exception e){
                    	e.printStackTrace();
                    }
            		// Discovery is requested only when isReady() returns false. Otherwise a
            		// warning is logged, and busy stays set from above.
            		if(!gattManager.isReady()){
            			BleConnectionManager.getInstance().notifyDiscoverServices(mGatt, mGatt.getDevice().getAddress());			
            		}else{
            			gattManager.logEvent(gattManager.createWarningInfo(gattManager.flowTag,
        						"no permission to sent discover service request,devcie is disconnect...", 
        						BleActionEventType.Warning_Message, null, true));			
            		}
            		
            	}

            } else {

            	 // Teardown runs in this order: the gatt is closed with CLOSE, busy is cleared,
            	 // and then DISCONNECTED is announced.
            	 gattManager.disconnectGatt(DisconnectStatus.CLOSE);
                 gattManager.busy=false;
                 gattManager.notifyConnectState(DeviceConnectState.DISCONNECTED,status,newState);
                 // A null services value means this connection never finished discovery, so the
                 // connect queue is advanced here. After a successful discovery the queue was
                 // already advanced in onServicesDiscovered, and the non-null services value
                 // prevents a second advance.
                 if(gattManager.services==null){
                	 GattConnectManager.getInstance().connectNextDevice(mGatt);
                 }

            }
         }
     }
     /**
      * 写入成功后的回调
      */
	@Override
	public void onDescriptorWrite(BluetoothGatt gatt,	BluetoothGattDescriptor descriptor, int status) {
      synchronized(this){
         // A descriptor write whose characteristic or service chain is missing is ignored.
         if(descriptor ==null || descriptor.getCharacteristic()==null  || descriptor.getCharacteristic().getService()==null){
        	 return;
         }
         UUID serviceUuid=descriptor.getCharacteristic().getService().getUuid();
         UUID characterUuid=descriptor.getCharacteristic().getUuid();
         if(serviceUuid==null || characterUuid==null){
        	 return;
         }
         // Each completed descriptor write hands its UUIDs to the session's
         // disableNextCharacteristic. The write status is not looked at.
         gattManager.disableNextCharacteristic(serviceUuid,characterUuid);
		}
     }
	@Override
	public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		synchronized(this){
			// RSSI results are only logged here, and no session state changes.
			Log.e("sky-test","Rssi >> ="+rssi+"; status="+status+"; gattObj="+gatt.getDevice().toString()+"; name >>"+gatt.getDevice().getName());
		}
	}
	@Override
	public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		synchronized(this){
			// Reliable-write completion is only logged as well.
			Log.e("sky-test","Gatt call back >> onReliableWriteCompleted ,status="+status+"; gattObj="+gatt.toString());
		}
	}
     //服务发现成功后的回调 
	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
       synchronized(this){
          // A null gatt or a non-success status goes to the else branch, which clears services and
          // drops the connection with CANCEL.
          if(gatt!=null && status==BluetoothGatt.GATT_SUCCESS){
        	  this.gattManager.gatt=gatt;
              boolean isContain=false;  
              Queue<BaseGattCharacteristic> notifyQueue= new LinkedList<BaseGattCharacteristic>();
              Queue<BaseGattCharacteristic> readQueue= new LinkedList<BaseGattCharacteristic>();
              List<UUID> targetUuids= new ArrayList<UUID>();
              List<BluetoothGattService> list=gatt.getServices();
              BaseGattCharacteristic baseCharacteristic;
              for(BluetoothGattService service:list){
            	  BleLogger.log(this, "service uuid-"+BleLogFormatter.formatUuid(service.getUuid()),Log.VERBOSE);
             	 List<BluetoothGattCharacteristic> chars=service.getCharacteristics();
             	 for(BluetoothGattCharacteristic cha:chars){
             		 // A readable characteristic is queued for reading only when the filter
             		 // supports its UUID and it sits in the device-info or pedometer ANCS service.
             		 // For example, a readable, supported characteristic in any other service is
             		 // not queued.
             		 if(DeviceFilter.getInstance().isSupportedCharacteristic(cha.getUuid())){
                 		 if(service.getUuid().equals(ProtocolConstants.DEVICEINFO_SERVICE_UUID) && (cha.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ)!=0 ){
                        	  baseCharacteristic = new BaseGattCharacteristic();
                        	  baseCharacteristic.setServiceUuid(service.getUuid());
                        	  baseCharacteristic.setCharacterUuid(cha.getUuid());
                        	  readQueue.add(baseCharacteristic);
             		 	}else if(service.getUuid().equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID) && (cha.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ)!=0) {
               			  baseCharacteristic = new BaseGattCharacteristic();
                     	  baseCharacteristic.setServiceUuid(service.getUuid());
                     	  baseCharacteristic.setCharacterUuid(cha.getUuid());
                     	  readQueue.add(baseCharacteristic);
             		 }
             		 }
             		 
              		BleLogger.log(this, "characteristic uuid-"+BleLogFormatter.formatUuid(cha.getUuid()),Log.VERBOSE);
                	 List<BluetoothGattDescriptor> descriptors=cha.getDescriptors();
                	 for(BluetoothGattDescriptor des:descriptors){
                		 BleLogger.log(this, "descriptor uuid-"+BleLogFormatter.formatUuid(des.getUuid()),Log.VERBOSE);
                		 // One notify entry is built for each descriptor whose UUID equals
                		 // DESCRIPTOR_UUID in a supported service. targetUuids gets the service
                		 // UUID once per such descriptor, so a service with two matching
                		 // characteristics appears twice.
                		 if(DeviceFilter.getInstance().isSupportedService(service.getUuid()) && des.getUuid().equals(ProtocolConstants.DESCRIPTOR_UUID)){
                       	  targetUuids.add(service.getUuid());
                       	  baseCharacteristic = new BaseGattCharacteristic();
                       	  baseCharacteristic.setServiceUuid(service.getUuid());
                       	  baseCharacteristic.setCharacterUuid(cha.getUuid());
                       	  baseCharacteristic.setProperties(cha.getProperties());
                       	  baseCharacteristic.setDescriptorUuid(des.getUuid());
                       	  notifyQueue.add(baseCharacteristic);
                        }
                	    // isContain turns true as soon as any characteristic of any service has a
                	    // descriptor, whatever the filters decided. Only a table with no
                	    // descriptors at all counts as a failed discovery.
                	    isContain=true;	 
                	 }

             	 }
              }
              if(isContain){
            	  // services is set to a new copy of the list, and a non-null value marks
            	  // discovery as done for the disconnect branch.
            	  gattManager.services=new ArrayList<BluetoothGattService>(list);
            	  // The report formats a copy of notifyQueue, while the original queue goes to the
            	  // listener.
            	  Queue<BaseGattCharacteristic> dataRead= new LinkedList<BaseGattCharacteristic>(notifyQueue);
            	  String readcharacters= BleLogFormatter.formatQueue(dataRead);
                  BleActionReporter.getInstance().report(gattManager.flowTag, 
                		  							 BleActionEventType.Discover_Service, 
                		  							 true, readcharacters, null);
            	  
            	  BleLogger.log(this,"successfully discovered gatt services...",Log.DEBUG);
            	  // The connect manager moves on to its next device before the listener receives
            	  // the queues.
            	  GattConnectManager.getInstance().connectNextDevice(gattManager.gatt);
            	  if(gattManager.callback!=null){
            		  gattManager.callback.onServicesDiscovered(targetUuids,notifyQueue,readQueue);
            	  }
              }else{
            	  this.gattManager.services=null;
            	  gattManager.logEvent(gattManager.createFailureInfo(gattManager.flowTag, 
            	    		"failed to discover gatt service,incomplete...", BleActionEventType.Discover_Service, null, false));
            	  // With no descriptors found, services is cleared, a failure is logged and the
            	  // connection is dropped with CANCEL.
            	  gattManager.disconnectGatt(DisconnectStatus.CANCEL);
              }

          }else{
        	   
        	   this.gattManager.services=null;
        	   String msg="failed to discover gatt service,reason gatt status error >>"+status;
        	   gattManager.logEvent(gattManager.createFailureInfo(gattManager.flowTag, 
        	    		msg, BleActionEventType.Discover_Service, null, false));
        	      gattManager.disconnectGatt(DisconnectStatus.CANCEL);

          }
      }
    }
}
