/*
 * Nests the answer in three levels: the response holds a PrimeEligBody, which holds a list of
 * PrimeEligProducts; each level stays null until set, so a reader walking down must check each
 * one.
 */
package com.solvavel.e2e.pojo.creditCards;

import java.util.List;

/**
 * The eligible-cards answer: primeEligBody.primeEligProducts, each with a name and a code.
 */
public class EligibleCardsResponse {
    private PrimeEligBody primeEligBody;

    public PrimeEligBody getPrimeEligBody() {
        return primeEligBody;
    }

    public void setPrimeEligBody(PrimeEligBody primeEligBody) {
        this.primeEligBody = primeEligBody;
    }

    /**
     * Static nested, so it can be created without an outer EligibleCardsResponse instance, for
     * example through its implicit no-argument constructor.
     */
    public static class PrimeEligBody {
        /**
         * The list reference is stored and returned as given, not copied.
         */
        private List<PrimeEligProducts> primeEligProducts;

        public List<PrimeEligProducts> getPrimeEligProducts() {
            return primeEligProducts;
        }

        public void setPrimeEligProducts(List<PrimeEligProducts> primeEligProducts) {
            this.primeEligProducts = primeEligProducts;
        }

        public static class PrimeEligProducts {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
