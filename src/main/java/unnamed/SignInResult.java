package unnamed;

public final class SignInResult {
    public final Payload payload;
    public final int code;

    public SignInResult(Payload payload, int code) {
        // The payload goes through Checks.j before it is stored. No range is enforced on code.
        Checks.j(payload);
        this.payload = payload;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final Payload getPayload() {
        return payload;
    }
}
