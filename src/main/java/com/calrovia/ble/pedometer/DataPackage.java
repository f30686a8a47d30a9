/*
 * Holds one outgoing BLE write (bytes, target service and characteristic, write mode, packet kind
 * and expected response type) and splits its bytes up front into hex-string chunks of at most 20
 * bytes each. onChunkReceived collects the hex of chunks that arrive back and returns true once as
 * many chunks have arrived as were expected and every received chunk matches an expected one.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.data.packet.CommandResponseType;
import com.calrovia.ble.util.ByteConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

	public class DataPackage {
		private byte[] content;/*数据内容*/
		private UUID service;
		private UUID characteristic;
		private int writeMode;
		private PacketProfile cmdCode;/*包类型*/
		private CommandResponseType responseType;
		/**
		 * Bytes per chunk. Each chunk is stored as hex, so it holds twice as many characters.
		 */
		private int chunkSize = 20;
		private List chunks = new ArrayList();
		private List receivedChunks;
		
		public DataPackage(byte[] content, UUID service,
				UUID characteristic, int writeMode,
				PacketProfile cmdCode,CommandResponseType responseType) {
			super();
			this.content = content;
			this.service = service;
			this.characteristic = characteristic;
			this.writeMode = writeMode;
			this.cmdCode = cmdCode;
			this.responseType = responseType;
			receivedChunks = new ArrayList();
			String hex = ByteConverter.toHexString(content);
			int offset=0;
			// Two hex characters per byte, so the substring bounds are byte offsets times two.
			// Example: 45 bytes gives chunks of 20, 20 and 5 bytes, taken from hex[0,40),
			// hex[40,80) and hex[80,90). Empty content gives no chunks.
			while(offset < content.length){
				int chunkLength = Math.min(chunkSize, content.length-offset);
				String block = hex.substring(offset*2, (offset+chunkLength)*2);
				chunks.add(block);
				offset = offset+chunkLength;
			}
		}
		
		public boolean onChunkReceived(byte[] chunk){
			receivedChunks.add(ByteConverter.toHexString(chunk));
			// The comparison runs only when the counts are equal, and it ignores arrival order.
			if(receivedChunks.size() == chunks.size()){
				List toCompare = new ArrayList(receivedChunks);
				for(Object countObj : chunks){
					boolean remove = false;
					for(Object received : toCompare){
						if(countObj.equals(received)){
							remove = true;
							break;
						}
					}
					// remove(Object) drops only the first equal element, so duplicate expected
					// chunks each use up one matching received copy.
					if(remove)
						toCompare.remove(countObj);
				}
				if(toCompare.size() == 0){
					//finished received
					this.receivedChunks.clear();
					return true;
				}else{
					//waiting for more data
					return false;
				}
			}
			return false;
		}
		
		public byte[] getContent() {
			return content;
		}
		public UUID getService() {
			return service;
		}
		public UUID getCharacteristic() {
			return characteristic;
		}
		public int getWriteMode() {
			return writeMode;
		}
		
		public PacketProfile getCmdCode() {
			return cmdCode;
		}

		public CommandResponseType getResponseType() {
			return responseType;
		}

		@Override
		public String toString() {
			return "DataPackageA6 [content=" + content + ", service="
					+ service + ", characteristic=" + characteristic
					+ ", writeMode=" + writeMode + ", cmdCode=" + cmdCode
					+ ", responseType=" + responseType + "]";
		}
	}
