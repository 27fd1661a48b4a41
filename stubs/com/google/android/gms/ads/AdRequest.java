// Stand-in for the ad service's request: it carries nothing, since the stand-in banner loads no ad.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * In this stub, deviceId is ignored and the builder is returned; the ad library's builder
		 * records the id as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
