// Stand-in for the AMPS ad SDK's request parameters (ad SDK, not served by any registry); the
// "no ad" stand-in only reads the space id.
package xyz.calretra.amps.config;

public class AMPSRequestParameters {
    private final String spaceId;

    private AMPSRequestParameters(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public static class Builder {
        private String spaceId;

        public Builder setSpaceId(String spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder setTimeOut(int timeOutMs) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public AMPSRequestParameters build() {
            return new AMPSRequestParameters(spaceId);
        }
    }
}
