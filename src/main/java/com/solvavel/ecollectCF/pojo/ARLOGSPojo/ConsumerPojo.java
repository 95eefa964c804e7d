/*
 * Wraps one ArEventPojo with a string flag, filled either through the two-argument constructor or
 * through the empty constructor followed by the setters.
 */
package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

public class ConsumerPojo {
    private ArEventPojo arEventRM;

    /**
     * Kept as text, not a boolean, so any string is accepted as is.
     */
    private String addToAttachedConsumers;

    /**
     * Leaves both fields null until the setters run.
     */
    public ConsumerPojo() {
    }

    public String getAddToAttachedConsumers ()
    {
        return addToAttachedConsumers;
    }

    public ArEventPojo getArEventRM ()
    {
        return arEventRM;
    }

    public void setAddToAttachedConsumers (String addToAttachedConsumers)
    {
        this.addToAttachedConsumers = addToAttachedConsumers;
    }

    public void setArEventRM (ArEventPojo arEventRM)
    {
        this.arEventRM = arEventRM;
    }


    @Override
    public String toString() {
        return "ConsumerPojo{" +
                "arEventRM=" + arEventRM +
                ", addToAttachedConsumers='" + addToAttachedConsumers + '\'' +
                '}';
    }

    /**
     * Stores both references exactly as given, with no copy and no null check.
     */
    public ConsumerPojo(ArEventPojo arEventRM, String addToAttachedConsumers) {
        this.arEventRM = arEventRM;
        this.addToAttachedConsumers = addToAttachedConsumers;
    }
}
