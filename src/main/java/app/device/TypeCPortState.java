/*
 * Holds input and output readings for two Type-C ports: for each port, a mode, input power and
 * protocol, and output power and protocol. The ten fields are independent ints that start at 0.
 * Each setter stores its argument unchanged and each getter returns it. No method takes a port
 * number, so callers choose between the typeC1 and typeC2 accessors themselves. Input and output
 * values are kept separate, and neither is derived from the other.
 */
package app.device;

public final class TypeCPortState {

    private int typeC1InputPower;
    private int typeC1InputProtocol;
    private int typeC1OutputPower;
    private int typeC1OutputProtocol;
    /**
     * Setting the port mode leaves the input and output fields alone, so readings for the other
     * direction stay as they were last set.
     */
    private int typeC1PortMode;
    private int typeC2InputPower;
    private int typeC2InputProtocol;
    private int typeC2OutputPower;
    private int typeC2OutputProtocol;
    private int typeC2PortMode;

    public TypeCPortState() {}

    public final int getTypeC1InputPower() {
        return typeC1InputPower;
    }

    public final int getTypeC1InputProtocol() {
        return typeC1InputProtocol;
    }

    public final int getTypeC1OutputPower() {
        return typeC1OutputPower;
    }

    public final int getTypeC1OutputProtocol() {
        return typeC1OutputProtocol;
    }

    public final int getTypeC1PortMode() {
        return typeC1PortMode;
    }

    public final int getTypeC2InputPower() {
        return typeC2InputPower;
    }

    public final int getTypeC2InputProtocol() {
        return typeC2InputProtocol;
    }

    public final int getTypeC2OutputPower() {
        return typeC2OutputPower;
    }

    public final int getTypeC2OutputProtocol() {
        return typeC2OutputProtocol;
    }

    public final int getTypeC2PortMode() {
        return typeC2PortMode;
    }

    /**
     * No range check: a negative power is stored and returned unchanged.
     */
    public final void setTypeC1InputPower(int typeC1InputPower) {
        this.typeC1InputPower = typeC1InputPower;
    }

    public final void setTypeC1InputProtocol(int typeC1InputProtocol) {
        this.typeC1InputProtocol = typeC1InputProtocol;
    }

    public final void setTypeC1OutputPower(int typeC1OutputPower) {
        this.typeC1OutputPower = typeC1OutputPower;
    }

    public final void setTypeC1OutputProtocol(int typeC1OutputProtocol) {
        this.typeC1OutputProtocol = typeC1OutputProtocol;
    }

    public final void setTypeC1PortMode(int typeC1PortMode) {
        this.typeC1PortMode = typeC1PortMode;
    }

    public final void setTypeC2InputPower(int typeC2InputPower) {
        this.typeC2InputPower = typeC2InputPower;
    }

    public final void setTypeC2InputProtocol(int typeC2InputProtocol) {
        this.typeC2InputProtocol = typeC2InputProtocol;
    }

    public final void setTypeC2OutputPower(int typeC2OutputPower) {
        this.typeC2OutputPower = typeC2OutputPower;
    }

    public final void setTypeC2OutputProtocol(int typeC2OutputProtocol) {
        this.typeC2OutputProtocol = typeC2OutputProtocol;
    }

    public final void setTypeC2PortMode(int typeC2PortMode) {
        this.typeC2PortMode = typeC2PortMode;
    }
}
