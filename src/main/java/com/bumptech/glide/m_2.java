package com.bumptech.glide;

/**
 * Cloneable base class whose subclasses hold a {@link d1.c_2} for the transcoded type.
 *
 * @param <CHILD> The specific subclass of {@link m_2} for chaining.
 */
public abstract class m_2<CHILD extends m_2<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {
  public d1.c_2<? super TranscodeType> a = d1.a_2.b();

  @SuppressWarnings("unchecked")
  @Override
  public final CHILD clone() {
    try {
      // A shallow copy: the clone shares the same a instance with the original.
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      // Unreachable while this class implements Cloneable; wrapped so clone() declares no checked
      // exception.
      throw new RuntimeException(e);
    }
  }

  public final d1.c_2<? super TranscodeType> c() {
    return a;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof m_2<?, ?>) {
      m_2<?, ?> that = (m_2<?, ?>) o;
      return f1.k_2.d(a, that.a);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return a != null ? a.hashCode() : 0;
  }
}
