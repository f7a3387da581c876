/*
 * Callbacks reporting success or failure for the wx and Alipay payment paths.
 */
package com.talvivan.www.subjects.payutil;

public interface IPayView {


     void  wxSuccess();

     void  wxFailed();


   void   alipaySuccess();

   void  alipayFailed();
}
