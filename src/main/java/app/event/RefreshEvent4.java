package app.event;

/**
 * Supplier list changed: a supplier was added (AddSupplierDialog) or modified (ModifySupplierDialog),
 * or the supplier page is switched to (key "switch2Supplier"). Pickers read the supplier's id, name
 * and sale type; the supplier page reads key and force.
 */
public class RefreshEvent4 implements app.action.BaseEvent {
    private String key;
    private boolean force;
    private String name;
    private Long id;
    private int saleType;
    private boolean success;
    private String action;

    public String getKey() { return key; }
    public void setMessage(String key) { this.key = key; }
    public boolean isForce() { return force; }
    public void setForce(boolean force) { this.force = force; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setSupplierName(String name) { this.name = name; }
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public void setSupplierId(Long id) { this.id = id; }
    public int getSaleType() { return saleType; }
    public void setType(int saleType) { this.saleType = saleType; }
    public void setSaleType(int saleType) { this.saleType = saleType; }
    public boolean isSuccess() { return success; }
    public void setFlag(boolean success) { this.success = success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getAction() { return action; }
    public void setFrom(String action) { this.action = action; }
    public void setAction(String action) { this.action = action; }
}
