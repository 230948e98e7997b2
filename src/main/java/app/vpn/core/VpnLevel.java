package app.vpn.core;

/** Connection level recorded with a VPN state. */
public enum VpnLevel {
    LEVEL_NOTCONNECTED
}
