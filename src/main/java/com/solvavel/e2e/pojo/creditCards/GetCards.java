/*
 * Holds a result string and a PrimeBody. The PrimeBody holds customer-level values and a list of
 * PrimeProducts, and each PrimeProducts gives a product's account reference, code, scores and
 * other attributes as strings. The nesting has three levels: GetCards contains PrimeBody, which
 * contains PrimeProducts.
 */
package com.solvavel.e2e.pojo.creditCards;

import java.util.List;

public class GetCards {

	private PrimeBody primeBody;
	/**
	 * primeResult is kept apart from primeBody, and nothing here ties the two together or checks
	 * one against the other.
	 */
	private String primeResult;

	public PrimeBody getPrimeBody() {
		return primeBody;
	}

	public String getPrimeResult() {
		return primeResult;
	}

	public void setPrimeBody(PrimeBody primeBody) {
		this.primeBody = primeBody;
	}

	public void setPrimeResult(String primeResult) {
		this.primeResult = primeResult;
	}

	/**
	 * PrimeBody is a non-static inner class, so code that creates it directly needs an enclosing
	 * GetCards instance, as in getCards.new PrimeBody().
	 */
	public class PrimeBody {
		/**
		 * chBehavScore and existingFlag are held as strings, and nothing here converts or
		 * validates them.
		 */
		private String chBehavScore;
		private String customerIDNo;
		private String existingFlag;
		private List<PrimeProducts> primeProducts;

		public String getChBehavScore() {
			return chBehavScore;
		}

		public String getCustomerIDNo() {
			return customerIDNo;
		}

		public String getExistingFlag() {
			return existingFlag;
		}

		public List<PrimeProducts> getPrimeProducts() {
			return primeProducts;
		}

		public void setChBehavScore(String chBehavScore) {
			this.chBehavScore = chBehavScore;
		}

		public void setCustomerIDNo(String customerIDNo) {
			this.customerIDNo = customerIDNo;
		}

		public void setExistingFlag(String existingFlag) {
			this.existingFlag = existingFlag;
		}

		public void setPrimeProducts(List<PrimeProducts> primeProducts) {
			this.primeProducts = primeProducts;
		}

		/**
		 * PrimeProducts is an inner class of PrimeBody, so direct construction needs a PrimeBody
		 * instance, which in turn needs a GetCards instance.
		 */
		public class PrimeProducts {
			/**
			 * All nine fields are strings, including the values named as scores, cycles, months
			 * and weight, so callers must parse them before any numeric comparison.
			 */
			private String accRef;
			private String code;
			private String curOverDueCycles;
			private String desc;
			private String monthsOnBooks;
			private String name;
			private String revBehavScore;
			private String stgeneral;
			private String weight;

			public String getAccRef() {
				return accRef;
			}

			public String getCode() {
				return code;
			}

			public String getCurOverDueCycles() {
				return curOverDueCycles;
			}

			public String getDesc() {
				return desc;
			}

			public String getMonthsOnBooks() {
				return monthsOnBooks;
			}

			public String getName() {
				return name;
			}

			public String getRevBehavScore() {
				return revBehavScore;
			}

			public String getStgeneral() {
				return stgeneral;
			}

			public String getWeight() {
				return weight;
			}

			public void setAccRef(String accRef) {
				this.accRef = accRef;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setCurOverDueCycles(String curOverDueCycles) {
				this.curOverDueCycles = curOverDueCycles;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public void setMonthsOnBooks(String monthsOnBooks) {
				this.monthsOnBooks = monthsOnBooks;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setRevBehavScore(String revBehavScore) {
				this.revBehavScore = revBehavScore;
			}

			public void setStgeneral(String stgeneral) {
				this.stgeneral = stgeneral;
			}

			public void setWeight(String weight) {
				this.weight = weight;
			}

		}
	}

}
