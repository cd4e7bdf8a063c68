/*
 * Carries one public int id, which toString prints as RandomTaskBean{id=N}.
 */
package com.bravonor.lgt.beanapi;

public class RandomTaskBean   {

    public int id;

    @Override
    public String toString() {
        return "RandomTaskBean{" +
                "id=" + id +
                '}';
    }
}
